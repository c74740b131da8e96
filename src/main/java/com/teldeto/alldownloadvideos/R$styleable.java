package com.teldeto.alldownloadvideos;

public final class R$styleable {
  public static final int[] FloatingActionSheetView = { 2130969042 };

  /**
   * Nine attribute ids; styled attribute indexes 0 to 8 follow this order.
   */
  public static final int[] roundRectImageView = { 2130970107, 2130970108, 2130970109, 2130970110, 2130970111,
      2130970112, 2130970113, 2130970114, 2130970115 };
}
