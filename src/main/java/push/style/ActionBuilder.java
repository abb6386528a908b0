/*
 * Fluent base for notification action settings: each setter assigns fields and returns self(),
 * which a subclass implements by returning itself. Chained calls therefore keep the subclass type.
 * tag, content and link are bound to JSON keys of the same names.
 */
package push.style;

import android.content.Intent;

import com.alibaba.fastjson.annotation.JSONField;

public abstract class ActionBuilder<T extends ActionBuilder<T>> {
    @JSONField(name = "tag")
    public String tag;
    @JSONField(name = "content")
    public String content;
    @JSONField(name = "link")
    public String link;

    public int type;
    public Intent intent;

    public abstract T self();

    public T setIntent(Intent intent) {
        this.intent = intent;
        return self();
    }

    public T setTypeAndLink(int type, String content, String link) {
        this.type = type;
        this.content = content;
        this.link = link;
        return self();
    }
    public T setTag(String tag) {
        this.tag= tag;
        return self();
    }
}
