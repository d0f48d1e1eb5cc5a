/*
 * Declares Repository, an interface with no members.
 */
package com.velnolix.common.repository

interface Repository
