/*
 * Contract for a source that returns an untyped ArrayList of items and can refresh.
 */
package app.model

import java.util.ArrayList

interface ItemSource {
    fun getItems(): ArrayList<*>;
    fun refresh();
}
