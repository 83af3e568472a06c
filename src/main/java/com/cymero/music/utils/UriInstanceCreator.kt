package com.cymero.music.utils

import android.net.Uri
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * Gson adapter that writes a Uri as a JSON string primitive and reads it back with Uri.parse.
 */
class UriInstanceCreator : JsonSerializer<Uri?>, JsonDeserializer<Uri?> {
    override fun serialize(
        src: Uri?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        // Kotlin's toString on a null receiver returns the text "null", so a null src becomes that
        // string, not a JSON null.
        return JsonPrimitive(src.toString())
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Uri {
        // Reads the element as a string, matching the primitive that serialize writes.
        return Uri.parse(json?.asString)
    }
}
