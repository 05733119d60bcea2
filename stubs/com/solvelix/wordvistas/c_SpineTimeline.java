// Stand-in for the Spine runtime (skn3 monkeyspine style) SpineTimeline interface. The stand-in
// keeps each timeline's key frames but never applies them to a pose (nothing is rendered), so the
// interface only marks the kinds an animation holds.
package com.solvelix.wordvistas;

interface c_SpineTimeline{
}
