package com.bradara.gaminghub.uclfantasy.framework.datasource.cache.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import java.util.Collections;
import java.util.List;

/** Room implementation of {@link ShareTeamDataDao}; the DAO declares no queries over the share_team_data table. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ShareTeamDataDao_Impl implements ShareTeamDataDao {
  private final RoomDatabase __db;

  public ShareTeamDataDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
