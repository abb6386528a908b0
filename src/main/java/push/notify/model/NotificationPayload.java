/*
 * Model fitting only the common pop processor, unlike NotificationMessage.
 */
package push.notify.model;

import app.push.pop.PopCommonProcessor;

public interface NotificationPayload extends PopCommonProcessor.PopCommonItem, NotificationModel {


}
