// Stand-in for OkGo's PostRequest (com.lzy.okgo.request), written from this app's calls; hands on to okhttp.
package com.lzy.okgo.request;

public class PostRequest<T> extends Request<T, PostRequest<T>> {
    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected boolean hasBody() {
        return true;
    }
}
