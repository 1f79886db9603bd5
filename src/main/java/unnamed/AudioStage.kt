/*
 * Empty interface; StyledAttributes can hold an array of these stages.
 */
package unnamed

interface AudioStage
