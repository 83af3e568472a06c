/*
 * Callback contract whose one method receives the clicked item, typed T.
 */
package com.cymero.music.interfaces;

public interface IClickListenerSongsFragment<T> {
     void clickItem(T t);
}
