/*
 * Declares community callbacks: post and like results, a count with its result where the boxed
 * Integer can be null, an error string, and refresh and load-more hooks.
 */
package com.raldelin.peipei.view.community;

import com.raldelin.peipei.view.ErrorView;

public interface CommunityView extends ErrorView {
    void refreshCommunity();

    void showPostResult(String result, String postId);

    void showCommunityError(String result);

    void showCommunityLikeResult(String result);

    void showCountResult(String result, Integer count);

    void loadMorePosts();
}
