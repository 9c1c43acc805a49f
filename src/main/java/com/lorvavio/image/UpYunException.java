/*
 * Checked exception that carries a numeric code and a message. Its toString always prints code,
 * time and isSigned, and adds message, url and signString only when they are non-null.
 */
package com.lorvavio.image;

public class UpYunException  extends Exception{
    @Override
    public String toString() {
        return "UpYunException [" +
                "code=" + code +
                ((this.message != null) ? ", message=" + this.message : "") +
                ((this.url != null) ? ", url=" + url : "") +
                ", time=" + time +
                ((this.signString != null) ? ", signString=" + signString : "") +
                ", isSigned=" + signed +
                ']';
    }

    private static final long serialVersionUID = 3854772125385537971L;

    private final int code;

    private final String message;

    private String url;
    private long time;
    private String signString;
    private boolean signed;

    public UpYunException(int code, String message) {

        this.code = code;
        this.message = message;
    }

}
