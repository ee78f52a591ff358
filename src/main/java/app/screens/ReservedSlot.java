/*
 * Declares an empty, package-private final class with no members.
 */
package app.screens;

final class ReservedSlot {
}
