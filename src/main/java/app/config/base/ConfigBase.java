package app.config.base;

/**
 * 基础配置类
 */
public class ConfigBase {
}
