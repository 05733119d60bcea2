package com.solvelix.wordvistas;

//***** app_scene ******

class bb_app_scene
{
}
