/*
 * Holds the HTTP DataSource.Factory that is passed in as a player option.
 */
package app.batch

import androidx.media3.datasource.DataSource

class PlayerOptions(val httpDataFactory: DataSource.Factory)
