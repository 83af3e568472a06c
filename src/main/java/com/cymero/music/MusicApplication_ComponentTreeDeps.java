/*
 * An empty final class with no members, state or behavior.
 */
package com.cymero.music;

public final class MusicApplication_ComponentTreeDeps {
}
