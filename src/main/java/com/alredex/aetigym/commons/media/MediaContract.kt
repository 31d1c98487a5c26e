/*
 * Pairs a closable media view with a presenter typed to that view.
 */
package com.alredex.aetigym.commons.media

import com.alredex.aetigym.commons.BaseContract

interface MediaContract {

    interface View : BaseContract.View {
        fun closeView()
    }

    interface Presenter : BaseContract.Presenter<MediaContract.View>

}
