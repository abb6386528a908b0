/*
 * Holds shared string constants: the disk cache directory name, the system font directory path,
 * and the cache file extensions grouped in FileExtensions.
 */
package app.cache.constants;

public interface CacheConstants {
    String DISK_CACHE_DIR = "js_disk_cache";  // 磁盘缓存目录名
    String SYSTEM_FONT_DIR = "/system/fonts/";  // 系统字体目录路径

    interface FileExtensions { // 文件扩展名常量
        String JS_EXT = ".js";
        String TTF_EXT = ".ttf";
        String CSS_EXT = ".css";
        String PNG_EXT = ".png";
        String JPG_EXT = ".jpg";
        String JPEG_EXT = ".jpeg";
        String BMP_EXT = ".bmp";
        String WEBP_EXT = ".webp";
        String GIF_EXT = ".gif";
    }
}
