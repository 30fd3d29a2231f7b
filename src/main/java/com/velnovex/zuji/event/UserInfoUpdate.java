/*
 * An empty event class; MineFragment refreshes its profile view whenever one is posted.
 */
package com.velnovex.zuji.event;

public class UserInfoUpdate {
}
