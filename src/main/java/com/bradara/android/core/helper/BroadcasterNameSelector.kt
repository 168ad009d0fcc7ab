package com.bradara.android.core.helper

import com.bradara.android.core.component.data.broadcaster.MatchBroadcasterDataModel

/**
 * Selects the name of a broadcaster for the comma separated broadcasters text.
 */
internal class BroadcasterNameSelector : (MatchBroadcasterDataModel) -> Any? {
  /**
   * Yields the broadcaster's name as is, without formatting.
   */
  override fun invoke(it: MatchBroadcasterDataModel): Any? {
return      it.name
  }
}
