/*
 * Marker interface with no members; DefaultFeedbackProvider implements it.
 */
package app.batch

interface FeedbackProvider
