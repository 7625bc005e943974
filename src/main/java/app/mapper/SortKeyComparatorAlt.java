package app.mapper;

import app.model.ExpirationInfo;
import org.threeten.bp.ZonedDateTime;
import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

/**
 * Orders entries by their date.
 */
public final class SortKeyComparatorAlt implements Comparator {

  @Override
  public int compare(Object o1, Object o2) {
    ExpirationInfo exp1 = (ExpirationInfo) o1;
    ExpirationInfo exp2 = (ExpirationInfo) o2;
    ZonedDateTime date = exp1.getDate();
    Intrinsics.checkNotNull(date);
    // The dates are compared directly, so equal dates return
    // zero.
    return date.compareTo(exp2.getDate());
  }
}
