package com.alredex.aetigym.commons

/**
 * Groups the base View and Presenter contracts; feature contracts such as MediaContract extend
 * both, so each presenter is typed to the view it drives.
 */
interface BaseContract {

    /**
     * Representation of an Android View.
     * This interface contains methods names common for instance to a View or a Fragment and that could be
     * used in this sense from their presenters.
     */
    interface View

    /**
     * Business Logic Component.
     * This is the first contact point with presenters and interested views/fragments/activities.
     *
     * @param V    the view type that presenter will attach in.
     */
    interface Presenter<V : View> {

        /**
         * View instance that this presenter is currently attached to
         */
        var view: V?

        /**
         * Attach a view to this presenter, so we can start communication with UI side
         *
         * @param newView the view
         */
        fun attachView(newView: V)

        /**
         * Detach the current view set and clear instance
         */
        fun detachView()

    }

}
