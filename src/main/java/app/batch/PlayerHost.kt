/*
 * A marker interface with no members for whatever hosts a player.
 */
package app.batch

interface PlayerHost
