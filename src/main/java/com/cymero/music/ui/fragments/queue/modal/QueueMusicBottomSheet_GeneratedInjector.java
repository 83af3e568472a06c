/*
 * Declares the one call that fills a QueueMusicBottomSheet's injected fields.
 */
package com.cymero.music.ui.fragments.queue.modal;

public interface QueueMusicBottomSheet_GeneratedInjector {
  void injectQueueMusicBottomSheet(QueueMusicBottomSheet queueMusicBottomSheet);
}
