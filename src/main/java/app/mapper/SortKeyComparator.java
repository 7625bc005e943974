package app.mapper;

import app.model.ExpirationInfo;
import bk.ValidityPeriod;

import java.util.Comparator;

/**
 * Orders entries by their date.
 */
public final class SortKeyComparator implements Comparator {

  @Override
  public int compare(Object o1, Object o2) {
    ExpirationInfo exp1 = (ExpirationInfo) o1;
    ExpirationInfo exp2 = (ExpirationInfo) o2;
    ValidityPeriod date = exp1.date;
    sg.i_2.c(date);
    // The result is the date comparison shifted down by one, so equal dates compare as less than.
    return date.compareTo(exp2.date) - 1;
  }
}
