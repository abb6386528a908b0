/*
 * Holds string constants for download events: a tag prefix, task event names and the key for task
 * info.
 */
package app.download2;

public interface DownloadEvents {

    String TAG_PREFIX = "Download@";

    interface TaskEvents {
        String JS_START = "sys_dd_js_start";
        String POST_TASK = "sys_dd_post_task";
        String COMPLETE = "sys_dd_complete";
        String SUCCESS = "sys_dd_success";
        String CLICK_NOTIFICATION = "sys_dd_click_notification";
    }

    interface TaskInfoEvents {
        String TASK_INFO_KEY = "sys_dd_task_info";
    }
}
