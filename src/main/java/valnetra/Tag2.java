/*
 * Holds a tag value and an id. The no-argument form sets id to Long.MIN_VALUE. The TagSource form
 * stores the source as the value and leaves id at zero.
 */
package valnetra;

import c4.TagSource;
import w3.q_2;

/**
 * 标记.
 */
public final class Tag2 {

  public long id;
  public final Object value;

  public Tag2() {
    this.value = "";
    id = Long.MIN_VALUE;
  }

  public Tag2(TagSource tagName) {
    q_2.i(tagName);
    this.value = tagName;
  }
}
