package modi;

/**
 * An <offset> entry: an id and a value.
 */
abstract class Offset
{
	String id;
	int offset;
	
	Offset(String id_, int offset_)
	{
		id = id_;
		offset = offset_;
	}
	
	public String getOffsetString()
	{
		return "<offset id=\"" + id + "\">" + offset + "</offset>";
	}
}
