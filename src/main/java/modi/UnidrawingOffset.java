package modi;

import org.jdom.Attribute;
import org.jdom.Element;

/**
* The UnidrawingOffset class: an offset that also carries candPeptExists.
* We basically only want to get offset and candPeptExists from each <offset>.
*/

class UnidrawingOffset extends Offset{
  /**
   * Written in decimal as the cand_pept_exists attribute by both methods below.
   */
  int candPeptExists;

  //constructor
  public UnidrawingOffset(String id_, int candPeptExists_, int offset_)
  {
    super(id_, offset_);
    candPeptExists = candPeptExists_;
  }

  // Get candPeptExists
  public int getCandPeptExists() {
    return candPeptExists;
  }


  /**
   * Element form of the markup that getOffsetString produces.
   */
  Element getOffsetElement() {
    Element e = new Element("offset");
    e.setAttribute(new Attribute("id", id));      // ID of the offset
    e.setAttribute(new Attribute("cand_pept_exists", String.valueOf(candPeptExists)));      // cand_pept_exists of the offset
    e.setText(String.valueOf(offset));                // Value of the offset

    return e;
  }

  @Override
  public String getOffsetString() {
    StringBuffer offsetStr = new StringBuffer();
    // Same shape as getOffsetElement: id and cand_pept_exists attributes, offset value as text.
    offsetStr.append("<offset id=\"" + id + "\" cand_pept_exists=\""+String.valueOf(candPeptExists)+"\">");
    offsetStr.append(String.valueOf(offset)+"</offset>");                // Value of the offset
    return offsetStr.toString();
  }
}
