package com.jalvonix.libhopebasepro.suggest;

/**
 * Which promotion lists parseReadStrinnHtml stores: style 0 (IS_NOTI), style 1
 * (IS_NOTI_ACTIVITY) or both (IS_NOTI_ALL).
 */
public enum EnIsNoti {
    IS_NOTI, IS_NOTI_ACTIVITY, IS_NOTI_ALL
}
