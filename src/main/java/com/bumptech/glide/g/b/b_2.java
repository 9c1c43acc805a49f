/*
 * Base implementation of m that keeps the c_2 passed to a(c_2) in a field and returns it from
 * d_(); every other callback is an empty no-op for subclasses to override.
 */
package com.bumptech.glide.g.b;

import android.graphics.drawable.Drawable;

public abstract class b_2<Z> implements m<Z> {

    /**
     * Null until a(c_2) is called, so d_() returns null before then.
     */
    private com.bumptech.glide.g.c_2 b;

    @Override
    public void a(com.bumptech.glide.g.c_2 request) {
        this.b = request;
    }

    @Override
    public com.bumptech.glide.g.c_2 d_() {
        return b;
    }

    @Override
    public void a(Drawable drawable) {
    }

    @Override
    public void a(Exception e, Drawable drawable) {
    }

    @Override
    public void b(Drawable drawable) {
    }

    @Override
    public void g() {
    }

    @Override
    public void h() {
    }

    @Override
    public void i() {
    }
}
