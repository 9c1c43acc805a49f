/*
 * Serializable holder for one parsed backend reply: an int status code, an untyped Data payload,
 * and two separate text fields, Msg and message. Code starts at 0, Data at null, and both text
 * fields at empty strings.
 */
package com.lorvavio.bean.wljson;

import java.io.Serializable;

//用来解析后台返回的Code、Msg、Data、message节点的值
public class ComJsonModel implements Serializable {

  private static final long serialVersionUID = 1L;

  private String Msg = "";

  public String getMsg() {
    return Msg;
  }

  public void setMsg(String msg) {
    this.Msg = msg;
  }

  //状态
  private int Code;

  public int getCode() {
    return Code;
  }

  public void setCode(int code) {
    this.Code = code;
  }

  private Object Data;

  public Object getData() {
    return Data;
  }

  public void setData(Object data) {
    this.Data = data;
  }

  private String message = "";

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }

}
