/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.cyderel.life.production.retrocat.manager;

public class SceneManager {
}
