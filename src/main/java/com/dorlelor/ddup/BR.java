/*
 * Holds the fixed integer ids that data binding uses for layout variables and observable
 * properties, as in notifyPropertyChanged(BR.isLoading) or binding.setVariable(BR.user, value).
 */
package com.dorlelor.ddup;

/**
 * Binding ids of the layout variables of this app and the modules it uses. Change notifications,
 * setVariable and binding expressions refer to a property by its number; the numbers follow the
 * names' alphabetical order, with 0 for "any property" (_all). Numbers 3, 11 and 13 belong to
 * variables no layout here declares.
 */
public class BR {
  /**
   * Notifying with 0 re-evaluates every bound expression of a binding instead of only those that
   * read one property.
   */
  public static final int _all = 0;

  public static final int count = 1;

  public static final int currentPage = 2;

  public static final int guideStatus = 4;

  public static final int isAnswered = 5;

  public static final int isCurrentUser = 6;

  public static final int isEditMode = 7;

  public static final int isFirst = 8;

  public static final int isForce = 9;

  public static final int isGuideMode = 10;

  public static final int isLoading = 12;

  public static final int isSelected = 14;

  public static final int isStartPageShowing = 15;

  public static final int isStarted = 16;

  public static final int isUserHome = 17;

  public static final int isVideo = 18;

  public static final int mediaType = 19;

  public static final int needHideUserBar = 20;

  public static final int needShowParse = 21;

  public static final int photoCount = 22;

  public static final int reportGot = 23;

  public static final int showCancelFollow = 24;

  public static final int showComplain = 25;

  public static final int showDelete = 26;

  public static final int showSaveImage = 27;

  public static final int status = 28;

  public static final int type = 29;

  /**
   * Each id must stay unique, because two names sharing a number would refresh each other's
   * bindings.
   */
  public static final int user = 30;
}
