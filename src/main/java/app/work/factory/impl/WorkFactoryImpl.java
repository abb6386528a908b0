/*
 * Builds a new list of fresh work instances for a type code. Codes 1, 2, 4, 8, 512, 1024 and 4096
 * give CheckAliveWork, PushWork and UserMsgWork in that order. Code 16 gives only CheckAliveWork,
 * 32 only PushWork, 64 only PushBreakingWork, 128 only UserMsgWork, and 256 gives PushWork and
 * UserMsgWork. The type is matched by equality, so a combination such as 48 or any other unlisted
 * value returns an empty list.
 */
package app.work.factory.impl;

import androidx.annotation.NonNull;

import app.work.base.Work;
import app.work.factory.WorkFactory;
import app.work.tasks.CheckAliveWork;
import app.work.tasks.PushBreakingWork;
import app.work.tasks.PushWork;
import app.work.tasks.UserMsgWork;

import java.util.ArrayList;
import java.util.List;

public class WorkFactoryImpl implements WorkFactory {

  public static final String TAG = "PU@WorkFactory";

  @Override @NonNull
  public List<Work> createWorks(int type) {
    List<Work> works = new ArrayList<>();
    if (type == 1) {
      works.add(new CheckAliveWork());
      works.add(new PushWork());
      works.add(new UserMsgWork());
    } else if (type == 2) {
      works.add(new CheckAliveWork());
      works.add(new PushWork());
      works.add(new UserMsgWork());
    } else if (type == 4) {
      works.add(new CheckAliveWork());
      works.add(new PushWork());
      works.add(new UserMsgWork());
    } else if (type == 8) {
      works.add(new CheckAliveWork());
      works.add(new PushWork());
      works.add(new UserMsgWork());
    } else if (type == 16) {
      works.add(new CheckAliveWork());
    } else if (type == 32) {
      works.add(new PushWork());
    } else if (type == 64) {
      works.add(new PushBreakingWork());
    } else if (type == 128) {
      works.add(new UserMsgWork());
    } else if (type == 256) {
      works.add(new PushWork());
      works.add(new UserMsgWork());
    } else if (type == 512) {
      works.add(new CheckAliveWork());
      works.add(new PushWork());
      works.add(new UserMsgWork());
    } else if (type == 1024) {
      works.add(new CheckAliveWork());
      works.add(new PushWork());
      works.add(new UserMsgWork());
    } else if (type == 4096) {
      works.add(new CheckAliveWork());
      works.add(new PushWork());
      works.add(new UserMsgWork());
    }
    return works;
  }
}
