/*
 * Callbacks for a floating layer being shown or hidden.
 */
package com.lorvavio.common.widget;

/**
 * 监听浮动层显示隐藏的接口
 */
public interface VisibilityListener {
  void onShow();
  void onHide();
}
