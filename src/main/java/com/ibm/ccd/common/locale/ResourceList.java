/*
 * Numeric message ids shared by the pages, running consecutively from 101 to 149.
 * MessageBundle.getMessage turns an id into its key with String.valueOf and looks it up in
 * messages.properties. An id with no entry there yields "#" followed by the number rather than an
 * error, so adding a constant without adding its line to the properties file shows up on the page
 * as that placeholder. New ids should not reuse a number already taken, since each maps to exactly
 * one key.
 */
package com.ibm.ccd.common.locale;

/** The ids of the messages of messages.properties. */
public final class ResourceList {
    /**
     * Ids 101 and 102 belong to the administration pages.
     */
    public static final int ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS = 101;
    public static final int ADMIN_INFO_WARNING = 102;
    /**
     * Id 103 is the common error text.
     */
    public static final int COMMON_ERROR_GENERIC_EXCEPTION_PARAM_1 = 103;
    /**
     * Ids 104 to 140 are the labels of the new user interface screens, such as the home page,
     * quick links and worklist summary.
     */
    public static final int COMMON_INFO_NEWUI_ADD_ALL = 104;
    public static final int COMMON_INFO_NEWUI_ADD_NEW_LINK = 105;
    public static final int COMMON_INFO_NEWUI_ADD_SELECTED = 106;
    public static final int COMMON_INFO_NEWUI_AVAILABLE_LINKS = 107;
    public static final int COMMON_INFO_NEWUI_BUSINESS_PROCESS = 108;
    public static final int COMMON_INFO_NEWUI_BUSINESS_PROCESS_STEP = 109;
    public static final int COMMON_INFO_NEWUI_CANCEL = 110;
    public static final int COMMON_INFO_NEWUI_COMMON_ACTIONS = 111;
    public static final int COMMON_INFO_NEWUI_DONE = 112;
    public static final int COMMON_INFO_NEWUI_EDIT_LABEL = 113;
    public static final int COMMON_INFO_NEWUI_HIDE_EMPTY_COLLBORATION_AREAS = 114;
    public static final int COMMON_INFO_NEWUI_HOME_PAGE = 115;
    public static final int COMMON_INFO_NEWUI_ITEMS_IN_STEP = 116;
    public static final int COMMON_INFO_NEWUI_ITEM_IN_STEP = 117;
    public static final int COMMON_INFO_NEWUI_LOADING_PAGE = 118;
    public static final int COMMON_INFO_NEWUI_LOADING_WORKLIST_SUMMARY = 119;
    public static final int COMMON_INFO_NEWUI_MOVE_DOWN = 120;
    public static final int COMMON_INFO_NEWUI_MOVE_UP = 121;
    public static final int COMMON_INFO_NEWUI_NAME = 122;
    public static final int COMMON_INFO_NEWUI_NAME_EXITS = 123;
    public static final int COMMON_INFO_NEWUI_NAME_OR_URL = 124;
    public static final int COMMON_INFO_NEWUI_NO_CUSTOM_LINKS = 125;
    public static final int COMMON_INFO_NEWUI_OK = 126;
    public static final int COMMON_INFO_NEWUI_OPEN = 127;
    public static final int COMMON_INFO_NEWUI_QUICK_LINKS = 128;
    public static final int COMMON_INFO_NEWUI_QUICK_LINKS_HOME = 129;
    public static final int COMMON_INFO_NEWUI_REFRESH_LABEL = 130;
    public static final int COMMON_INFO_NEWUI_RELEASE = 131;
    public static final int COMMON_INFO_NEWUI_REMOVE_ALL = 132;
    public static final int COMMON_INFO_NEWUI_REMOVE_SELECTED = 133;
    public static final int COMMON_INFO_NEWUI_RESERVE_AND_OPEN = 134;
    public static final int COMMON_INFO_NEWUI_SPECIFIC_PRODUCT = 135;
    public static final int COMMON_INFO_NEWUI_THERE_ARE_NO_COLLABORATION_AREA_TO_DISPLAY = 136;
    public static final int COMMON_INFO_NEWUI_TOTAL_NO = 137;
    public static final int COMMON_INFO_NEWUI_VALUE = 138;
    public static final int COMMON_INFO_NEWUI_WELCOME_LABEL = 139;
    public static final int COMMON_INFO_NEWUI_WORKLIST_SUMMARY = 140;
    /**
     * Id 141 is the session time-out notice.
     */
    public static final int COMMON_INFO_SESSION_TIME_OUT = 141;
    /**
     * Ids 142 to 144 belong to the content pages.
     */
    public static final int CONTENT_INFO_BUTTON_STRING_SAVE_AS_SELECTION = 142;
    public static final int CONTENT_INFO_NEWUI_ADD_LABEL = 143;
    public static final int CONTENT_INFO_REPLACE_HIERARCHY_MAPPINGS = 144;
    /**
     * Ids 145 to 147 belong to the document store pages.
     */
    public static final int DOCSTORE_ERROR_ERROR_RETRIEVING_FILE = 145;
    public static final int DOCSTORE_INFO_DO_NOT_HAVE_PERMISSION_TO_VIEW_CONTENTS = 146;
    public static final int DOCSTORE_INFO_FETCHING_THE_DOCUMENT = 147;
    /**
     * Ids 148 and 149 are the element name and value validation messages.
     */
    public static final int ELEMENT_INFO_INVALID_VALUE_WITH_SPECIAL_CHARACTERS = 148;
    public static final int ELEMENT_INFO_NAME_CANNOT_CONTAIN_CHARACTER = 149;

    /**
     * The private constructor keeps the class a holder of constants only.
     */
    private ResourceList() {
    }
}
