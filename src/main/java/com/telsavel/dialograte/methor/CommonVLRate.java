/*
 * Holds static string constants for the package; the class has no state.
 */
package com.telsavel.dialograte.methor;

public class CommonVLRate {
    public static final String RATE_DIALOG = "RATE_DIALOG";
    public static final String VERSION_CODE = "VERSION_CODE";

    public static final String MAKER_ID = "Sample Studio";

    /**
     * Ends with "id=", so a developer id must be appended to form a complete address.
     */
    public static final String MAKER_DEVELOPER = "https://play.google.com/store/apps/developer?id=";

    public static final String GMAIL_PT = "";
}
