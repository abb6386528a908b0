/*
 * Merges the model with both pop item types, fitting either pop processor.
 */
package push.notify.model;

import app.push.pop.PopCommonProcessor;
import app.push.pop.PopUserProcessor;

public interface NotificationMessage
    extends PopCommonProcessor.PopCommonItem, PopUserProcessor.PopUserItem, NotificationModel {


}
