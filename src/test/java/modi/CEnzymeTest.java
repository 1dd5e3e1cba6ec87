/*
 * Checks lookup in the named enzyme table, case-insensitive by name and null when the name is
 * unknown. It also checks cleavage sides and points, residue matching from char, byte or
 * AminoAcid, and the offset markup.
 */
package modi;

import static org.junit.jupiter.api.Assertions.*;

import org.jdom.output.XMLOutputter;
import org.junit.jupiter.api.Test;

class CEnzymeTest
{
	@Test
	void tableFindsEnzymesAndTheirSides()
	{
		assertNull(CEnzyme.getEnzyme("nothing"));
		CEnzyme trypsin = CEnzyme.getEnzyme("TRYPSIN");
		assertEquals("Trypsin", trypsin.getName());
		// A C-side enzyme gives NPoint 1 and CPoint 0, and the N-side asp-n gives the reverse.
		assertEquals("C", trypsin.getCleavageSide());
		assertEquals(1, trypsin.NPoint());
		assertEquals(0, trypsin.CPoint());
		assertTrue(trypsin.isCleave('K'));
		assertTrue(trypsin.isCleave((byte)'R'));
		assertTrue(trypsin.isCleave(new AminoAcid('K')));
		assertFalse(trypsin.isCleave('P'));
		CEnzyme aspN = CEnzyme.getEnzyme("asp-n");
		assertEquals("N", aspN.getCleavageSide());
		assertEquals(0, aspN.NPoint());
		assertEquals(1, aspN.CPoint());
	}
	
	@Test
	void nonLetterInCleaveStringIsSkipped()
	{
		// The '-' in "K-R" is skipped, leaving K and R as cleavage residues.
		CEnzyme e = new CEnzyme("odd", "K-R", false);
		assertTrue(e.isCleave('K') && e.isCleave('R'));
		assertFalse(e.isCleave('A'));
	}
	
	@Test
	void offsetsWriteTheirMarkup()
	{
		assertEquals("<offset id=\"o1\">42</offset>", new UnidtaOffset("o1", 42).getOffsetString());
		UnidrawingOffset drawing = new UnidrawingOffset("o2", 1, 7);
		assertEquals("<offset id=\"o2\" cand_pept_exists=\"1\">7</offset>", drawing.getOffsetString());
		// The element serialized by XMLOutputter must match the hand-built string exactly.
		assertEquals(drawing.getOffsetString(), new XMLOutputter().outputString(drawing.getOffsetElement()));
	}
}
