/*
 * Links an article to another item, such as a match, article, team, player or multimedia entry, by
 * id and type, with a helper that picks out the relations of one type.
 */
package com.bradara.android.core.rest.model.article;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradara.android.core.api.validation.Validatable;
import com.bradara.android.core.api.validation.Validator;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class ContentRelation implements Validatable {

    public enum Type {
        MATCH,
        ARTICLE,
        TEAM,
        PLAYER,
        MULTIMEDIA
    }

    public String id;

    public Type type;

    @ParcelConstructor
    public ContentRelation(@NonNull String id,
                           @NonNull Type type) {
        this.id = id;
        this.type = type;
    }

    /**
     * Returns a new list in input order holding only relations of filterType. A null list or null
     * filterType gives an empty list, and null entries are skipped; e.g. [MATCH m1, TEAM t1, null,
     * MATCH m2] filtered by MATCH gives [m1, m2].
     */
    @NonNull
    public static List<ContentRelation> filter(@Nullable List<ContentRelation> contentRelations,
                                               @Nullable Type filterType) {
        List<ContentRelation> result = new ArrayList<>();
        if (contentRelations != null && filterType != null) {
            for (ContentRelation relation : contentRelations) {
                if (relation != null && relation.getType() == filterType) {
                    result.add(relation);
                }
            }
        }
        return result;
    }

    @NonNull
    public String getId() {
        return id;
    }

    @NonNull
    public Type getType() {
        return type;
    }

    @Override
    public boolean isValid() {
        // Both are checked, since the annotations do not stop a null id or type, and the parcel
        // reader can rebuild a relation with a null type.
        return Validator.nonEmpty(id) && Validator.nonNull(type);
    }
}
