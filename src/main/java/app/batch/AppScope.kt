/*
 * Marker interface with no members; AppScopeImpl implements it together with CoroutineScope.
 */
package app.batch

interface AppScope
