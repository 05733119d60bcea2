/*
 * Creates an empty c_SpineNodeFileAtlas holding just the given path. Its regions are added
 * afterwards, one per requested region name.
 */
package com.solvelix.wordvistas;

class c_SpineNodeFileAtlasLoader implements c_SpineAtlasLoader {
    static c_SpineNodeFileAtlasLoader m_instance;

    public final c_SpineNodeFileAtlasLoader m_SpineNodeFileAtlasLoader_new() {
        return this;
    }

    public final c_SpineAtlas p_LoadAtlas(String path, c_SpineFileLoader fileLoader) {
        c_SpineNodeFileAtlas atlas = new c_SpineNodeFileAtlas().m_SpineNodeFileAtlas_new();
        atlas.m_path = path;
        return atlas;
    }
}
