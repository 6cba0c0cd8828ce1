// Stand-in for the old WeChat SDK, which no registry serves (billing): a request to WeChat.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
