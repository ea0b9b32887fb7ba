/*
 * Fills PlayletActivity's routed fields by offering each one to every parser in TheRouter's list.
 * Each field is described by an AutowiredItem carrying its type name, its field name and its
 * owning class. Handlers run in list order, and any non-null result overwrites the field, so when
 * several parsers answer, the last one wins. A null result leaves the field's existing value in
 * place. Eight fields are handled: a boolean, three ints, two Strings, a PageInfo and an
 * IUserinfoService.
 */
package com.melrotix.shotshort.playet.ui.activity;

import androidx.annotation.Keep;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

/**
 * 自动装配器：通过各参数解析器为目标对象的字段赋值
 */
@Keep
public class PlayletActivity__TheRouter__Autowired {
    public static final String TAG = "Created by jdoe, and APT Version is 1.2.2.";
    public static final String THEROUTER_APT_VERSION = "1.2.2";
    /**
     * A null target or one that is not a PlayletActivity fails the instanceof test, so nothing is
     * assigned; with an empty parser list nothing is assigned either.
     */
    public static void autowiredInject(Object target) {
        if (target instanceof PlayletActivity) {
            PlayletActivity finalObj = (PlayletActivity) target;
            // The outer loop runs over handlers and the inner blocks over fields, so each handler
            // sees all eight fields before the next handler runs.
            for (AutowiredParser handler : TheRouter.getParserList()) {
                // Each field has its own try block. A lookup that throws, or a result that fails
                // the cast, skips only that field, and the trace is printed only when TheRouter.isDebug() is
                // true.
                try {
                    // The type string "boolean" tells the parser what to produce, but the result
                    // comes back boxed; a null answer means this handler has no value, and the
                    // field is left untouched.
                    Boolean temp = (Boolean) handler.parse("boolean", finalObj, new AutowiredItem("boolean", "isShowBottomEpisode", 0, "", "com.melrotix.shotshort.playet.ui.activity.PlayletActivity", "isShowBottomEpisode",false, "No desc."));
                    if (temp != null) {
                        finalObj.isShowBottomEpisode = temp;
                    }
                } catch (Exception e) {
                    // With debug off the failure is dropped silently, so a field that failed to
                    // parse just keeps its prior value.
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // The field name appears twice in the item, as the second and the sixth
                    // argument; both are plain strings, so renaming the field means editing them
                    // as well.
                    com.melrotix.shotshort.common.bean.PageInfo temp = (com.melrotix.shotshort.common.bean.PageInfo) handler.parse("com.melrotix.shotshort.common.bean.PageInfo", finalObj, new AutowiredItem("com.melrotix.shotshort.common.bean.PageInfo", "sourcePageInfo", 0, "", "com.melrotix.shotshort.playet.ui.activity.PlayletActivity", "sourcePageInfo",false, "No desc."));
                    if (temp != null) {
                        finalObj.sourcePageInfo = temp;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // A service interface goes through the same parse path as plain values;
                    // whether any registered parser supplies an implementation is up to those
                    // parsers.
                    com.melrotix.shotshort.common.contract.IUserinfoService temp = (com.melrotix.shotshort.common.contract.IUserinfoService) handler.parse("com.melrotix.shotshort.common.contract.IUserinfoService", finalObj, new AutowiredItem("com.melrotix.shotshort.common.contract.IUserinfoService", "userInfoService", 0, "", "com.melrotix.shotshort.playet.ui.activity.PlayletActivity", "userInfoService",false, "No desc."));
                    if (temp != null) {
                        finalObj.userInfoService = temp;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // Example: a parser that returns a Long or a String for this item makes the
                    // Integer cast throw ClassCastException, which the catch absorbs, leaving
                    // bookId unchanged.
                    Integer temp = (Integer) handler.parse("int", finalObj, new AutowiredItem("int", "bookId", 0, "", "com.melrotix.shotshort.playet.ui.activity.PlayletActivity", "bookId",false, "No desc."));
                    if (temp != null) {
                        finalObj.bookId = temp;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // Same int path as bookId: only an Integer result is accepted, and anything
                    // else leaves chapterId as it was.
                    Integer temp = (Integer) handler.parse("int", finalObj, new AutowiredItem("int", "chapterId", 0, "", "com.melrotix.shotshort.playet.ui.activity.PlayletActivity", "chapterId",false, "No desc."));
                    if (temp != null) {
                        finalObj.chapterId = temp;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // fromRecommend is typed "int" like the other counters, so an empty or
                    // non-numeric answer never reaches the field.
                    Integer temp = (Integer) handler.parse("int", finalObj, new AutowiredItem("int", "fromRecommend", 0, "", "com.melrotix.shotshort.playet.ui.activity.PlayletActivity", "fromRecommend",false, "No desc."));
                    if (temp != null) {
                        finalObj.fromRecommend = temp;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // Only null counts as absent here; any other String result replaces bookName,
                    // even if an earlier handler already set it.
                    String temp = (String) handler.parse("java.lang.String", finalObj, new AutowiredItem("java.lang.String", "bookName", 0, "", "com.melrotix.shotshort.playet.ui.activity.PlayletActivity", "bookName",false, "No desc."));
                    if (temp != null) {
                        finalObj.bookName = temp;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // This is the handler's last field; the loop then moves to the next parser and
                    // repeats all eight lookups.
                    String temp = (String) handler.parse("java.lang.String", finalObj, new AutowiredItem("java.lang.String", "playScene", 0, "", "com.melrotix.shotshort.playet.ui.activity.PlayletActivity", "playScene",false, "No desc."));
                    if (temp != null) {
                        finalObj.playScene = temp;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
