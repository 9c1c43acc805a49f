/** Stand-in for AbAndroid's pull list listener (old unpublished library, written for the project): pull-down refresh and load-more callbacks. */
package com.ab.view.listener;

public interface AbOnListViewListener {

    /** The user pulled the list down and let go past the header. */
    void onRefresh();

    /** The list reached its end (or the footer was tapped) and more rows may be loaded. */
    void onLoadMore();
}
