/*
 * Caches the game list from the backend in a static field for three minutes, and keeps a JSON copy
 * in the data manager as a fallback. getGames fetches when the cache is empty or stale and
 * otherwise answers from memory; on a network error it restores the saved copy or returns an empty
 * list. getGame and the synchronous isAvailable read only the in-memory list, so they give nothing
 * useful until a fetch has filled it. invalidate forces the next getGames call to fetch again.
 */
package com.bradara.gaminghubrncorelibrary.service;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bradara.gaminghubrncorelibrary.api.GamingHubBackend;
import com.bradara.gaminghubrncorelibrary.api.responses.Response;
import com.bradara.gaminghubrncorelibrary.api.responses.ResponseItems;
import com.bradara.gaminghubrncorelibrary.model.Game;
import com.bradara.gaminghubrncorelibrary.util.GamingHubDataManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GamingHubAvailabilityManager {
    public enum Resource {
        GAME("game"),
        MATCH_CARD("match_card"),
        HOMEFEED_CARD("featured");

        private final String text;

        Resource(final String text) {
            this.text = text;
        }

        /**
         * Matches case-insensitively; unknown text and null both give null.
         */
        public static Resource fromString(String text) {
            for (Resource resource : Resource.values())
                if (resource.text.equalsIgnoreCase(text))
                    return resource;

            return null;
        }

        public String getText() {
            return text;
        }
    }

    /**
     * 3 × 60000 = 180000 ms.
     */
    private static final long REFRESH_TIMEOUT = 3 * 60000; // 3 min

    /**
     * Starting at 0 makes the first call look stale.
     */
    private static long lastRequest = 0L;
    private static List<Game> games;

    @Deprecated
    public static void getAvailability(@Nullable final Listener listener) {
        // Reports true when at least one game arrived, whether from the network or the saved copy.
        getGames(list -> {
            if (listener != null) {
                listener.onLoadComplete(list.size() > 0);
            }
        });
    }

    @Nullable
    public static Game getGame(@NonNull String id) {
        if (games == null) return null;
        for (final Game game : games) {
            // Lookup is by apiName only.
            if (game.apiName.equals(id)) {
                return game;
            }
        }
        return null;
    }

    /**
     * The lock covers only issuing the request; lastRequest changes in the callback, so two calls
     * made before a response arrives both fetch.
     */
    public synchronized static void getGames(@Nullable final GamesListener listener) {
        long timeSinceLastRequest = System.currentTimeMillis() - lastRequest;
        if ((timeSinceLastRequest > REFRESH_TIMEOUT) || (games == null)) {
            GamingHubBackend.games(new ParsedRequestListener<Response<ResponseItems<Game>>>() {
                @Override
                public void onResponse(Response<ResponseItems<Game>> response) {
                    // The timestamp is updated even when the data is missing, which delays the
                    // next fetch by three minutes while the previous list is kept.
                    lastRequest = System.currentTimeMillis();
                    if (response != null && response.data != null) {
                        games = response.data.items;
                        GamingHubDataManager.put("gh_dm__games",
                                new Gson().toJson(games));
                    }
                    if (listener != null) {
                        listener.onGames(games != null ? games : Collections.emptyList());
                    }
                }

                @Override
                public void onError(ANError anError) {
                    // The saved copy is restored only when a listener is present. lastRequest
                    // stays unchanged, so the next call fetches again.
                    if (listener != null) {
                        String savedGamesJson = GamingHubDataManager.get("gh_dm__games");
                        if (!TextUtils.isEmpty(savedGamesJson)) {
                            Type type = new TypeToken<ArrayList<Game>>() {
                            }.getType();
                            games = new Gson().fromJson(savedGamesJson, type);
                            if (games != null) {
                                listener.onGames(games);
                                return;
                            }
                        }
                        listener.onGames(Collections.emptyList());
                    }
                }
            });
        } else if (listener != null) {
            // games is non-null here, because a null list always takes the fetch branch.
            listener.onGames(games);
        }
    }

    public static void invalidate() {
        lastRequest = 0;
        games = null;
    }

    @Deprecated
    public static boolean isAvailable(@NonNull String id, @NonNull Resource resource) {
        // Null means not loaded yet and gives false; an empty list allows every id and resource.
        if (games == null) return false;
        if (games.isEmpty()) return true;

        final Game game = getGame(id);
        // Only a status of exactly "enabled" passes.
        if (game == null || !game.status.equals("enabled")) return false;

        switch (resource) {
            case GAME:
                return true;
            case MATCH_CARD:
                return (game.matchCard != null && game.matchCard.enabled);
            case HOMEFEED_CARD:
                return game.featured;
        }

        return false;
    }

    public static void isAvailable(@NonNull String id, @NonNull Resource resource, @NonNull AvailabilityListener listener) {
        // The check runs after getGames answers, so it uses the freshest list available; the list
        // passed to the lambda is ignored.
        getGames(list -> listener.onCheck(isAvailable(id, resource)));
    }

    public interface Listener {
        void onLoadComplete(boolean isAvailable);
    }

    public interface AvailabilityListener {
        void onCheck(boolean isAvailable);
    }

    public interface GamesListener {
        void onGames(@NonNull List<Game> games);
    }
}
