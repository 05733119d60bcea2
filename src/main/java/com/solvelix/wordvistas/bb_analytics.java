package com.solvelix.wordvistas;

//***** analytics ******

class bb_analytics
{
}
