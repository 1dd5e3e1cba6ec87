package modi;

/**
* The UnidtaOffset class: a plain offset with an id and a value.
*/

class UnidtaOffset extends Offset{

  //constructor
  public UnidtaOffset(String id_, int offset_)
  {
    // Adds nothing to Offset; id and offset pass through unchanged.
    super(id_, offset_);
  }
}
