/*
 * Mutable pair of start and end positions.
 */
package app.ui.span;

public class Span {

  public int start;

  public int end;

}
