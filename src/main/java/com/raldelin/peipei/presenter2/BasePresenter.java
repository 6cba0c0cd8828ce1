/*
 * Holds the view only through a WeakReference, so getView returns null once the view is collected
 * and isViewAttached turns false. Each subclass builds its service during construction.
 * ViewSubscriber forwards stream errors to the view's showError while the view is attached.
 */
package com.raldelin.peipei.presenter2;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.view.ErrorView;

import java.lang.ref.WeakReference;

import rx.Subscriber;

public abstract class BasePresenter<T extends ErrorView> {
    private WeakReference<T> viewRef;

    public BasePresenter(T view) {
        if (view == null) {
            throw new NullPointerException("view is null, check it");
        }
        viewRef = new WeakReference<>(view);
        // This call runs before subclass field initialisers. A subclass must not give its service
        // field an initialiser, or the value set here is overwritten when the super constructor
        // returns.
        createService();
    }

    public abstract void createService();

    public T getView() {
        return viewRef.get();
    }

    public boolean isViewReleased() {
        return getView() == null;
    }

    public boolean isViewAttached() {
        return !isViewReleased();
    }

    public class ViewSubscriber<T> extends Subscriber<T> {

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            //这里面处理公用的错误！【网络层】
            if (isViewAttached()) {
                getView().showError(e);
            }
        }

        @Override
        public void onNext(T  t) {

        }
    }
    public boolean isSuccessful(BaseBean result){
        // A null reply, or any success value other than "1", yields false.
        if(result!=null&&StringUtils.isEqual(result.success, "1")){
            return true;
        }else{
            return false;
        }
    }
}
