/*
 * Keeps the attached media view, replaced on each attach and cleared on detach.
 */
package com.alredex.aetigym.commons.media

class ImagePresenter (override var view: MediaContract.View? = null) : MediaContract.Presenter {

    override fun attachView(newView: MediaContract.View) {
        view = newView
    }

    override fun detachView() {
        view = null
    }

}
